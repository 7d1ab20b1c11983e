/*
 * Checks that each home from QQQUtil creates a working bean in the embedded container, and that
 * repeated lookups hand back the identical home object.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QQQDeployTest
{
    @Test
    public void fooThroughTheRemoteHome() throws Exception
    {
        assertEquals("Wow bar", QQQUtil.getHome().create().foo("bar"));
        // assertSame requires the very same instance, not just an equal one.
        assertSame(QQQUtil.getHome(), QQQUtil.getHome());
    }

    @Test
    public void createThroughTheLocalHome() throws Exception
    {
        assertTrue(QQQUtil.getLocalHome().create() instanceof QQQLocal);
        assertSame(QQQUtil.getLocalHome(), QQQUtil.getLocalHome());
    }
}
