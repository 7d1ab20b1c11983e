package test;

import javax.ejb.EJBLocalObject;

/**
 * Local interface for QQQ.
 */
public interface QQQLocal
    extends EJBLocalObject 
{
}
