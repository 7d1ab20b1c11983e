/*
 * Remote interface exposing foo, whose calls may fail with RemoteException.
 */
package test;

import javax.ejb.EJBObject;

public interface QQQ
    extends EJBObject
{
    public String foo(String feh)
        throws java.rmi.RemoteException;
}
