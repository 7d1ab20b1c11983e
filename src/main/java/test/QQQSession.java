package test;

import javax.ejb.SessionContext;

/**
 * Session layer for QQQ: the concrete bean class the container creates.
 */
public class QQQSession
    extends QQQBean
{
    /**
     * The container calls these callbacks; none of them does any work here.
     */
    public void setSessionContext(SessionContext ctx)
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }
}
