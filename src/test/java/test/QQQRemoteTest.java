/*
 * Calls QQQUtil.getHome with an explicit OpenEJB remote-client environment over the ejbd protocol:
 * one test reaches a server on loopback port 4201, the other expects a NamingException when
 * nothing listens.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.Test;

public class QQQRemoteTest
{
    private static Hashtable<String, String> remoteEnvironment(String providerUrl)
    {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        env.put(Context.PROVIDER_URL, providerUrl);
        return env;
    }

    @Test
    public void fooThroughTheClientsOwnEnvironment() throws Exception
    {
        // The local home is looked up through the default environment before the remote lookup
        // uses its own.
        QQQUtil.getLocalHome();
        QQQHome home = QQQUtil.getHome(remoteEnvironment("ejbd://127.0.0.1:4201"));
        assertEquals("Wow x", home.create().foo("x"));
    }

    @Test
    public void noServerGivesNamingException() throws Exception
    {
        // Binding port 0 lets the system pick a free port; the socket closes on leaving the block,
        // so the port is most likely unused.
        int port;
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        try
        {
            QQQUtil.getHome(remoteEnvironment("ejbd://127.0.0.1:" + port));
            // Reached only if the lookup wrongly succeeds.
            fail("no server listens on port " + port);
        }
        catch (NamingException expected)
        {
        }
    }
}
