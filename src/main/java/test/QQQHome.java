/*
 * Remote home whose create hands clients a QQQ remote reference.
 */
package test;

import javax.ejb.EJBHome;

public interface QQQHome
    extends EJBHome
{
    public final static String COMP_NAME = "java:comp/env/ejb/QQQ";
    /**
     * QQQUtil.getHome looks up this global name and narrows the result.
     */
    public final static String JNDI_NAME = "QQQ";
    
    public QQQ create()
        throws javax.ejb.CreateException, java.rmi.RemoteException;
}
