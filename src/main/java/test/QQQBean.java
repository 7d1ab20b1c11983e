/*
 * Session bean that answers foo by prefixing its argument with "Wow ".
 */
package test;

import javax.ejb.SessionBean;

public abstract class QQQBean
    implements SessionBean
{
    public void ejbCreate()
    {
    }

    public String foo(String feh)
    {
        // A null argument yields "Wow null" through string concatenation.
        return "Wow " + feh;
    }
}
