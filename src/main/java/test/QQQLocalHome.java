/*
 * Local home whose create returns a QQQLocal and throws no RemoteException.
 */
package test;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local Home interface for QQQ.
 */
public interface QQQLocalHome
    extends EJBLocalHome 
{
    public final static String COMP_NAME = "java:comp/env/ejb/QQQLocal";
    /**
     * QQQUtil.getLocalHome looks up this name without narrowing, because EJBLocalHome does not
     * extend Remote.
     */
    public final static String JNDI_NAME = "QQQLocal";

    public QQQLocal create()
        throws CreateException;
}
