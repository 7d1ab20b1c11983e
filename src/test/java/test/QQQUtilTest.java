/*
 * Checks generateGUID's 32-digit lowercase hex layout: digits 8–16 hold the local IPv4 address,
 * 16–24 the caller's identity hash, and two calls for one caller differ.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

public class QQQUtilTest
{
    private static String hex8(int value)
    {
        // Pads to eight digits, so 255 gives 000000ff and negatives print as their
        // two's-complement bits.
        return String.format("%08x", value);
    }

    @Test
    public void generateGUIDGivesThirtyTwoHexDigitsFromAddressAndCaller() throws Exception
    {
        Object caller = new Object();
        String guid = QQQUtil.generateGUID(caller);

        assertTrue(guid, guid.matches("[0-9a-f]{32}"));
        byte[] ip = InetAddress.getLocalHost().getAddress();
        // Masking with 0xFF stops sign extension, so byte 192 (stored as -64) sets only its own
        // eight bits.
        int address = ((ip[0] & 0xFF) << 24) | ((ip[1] & 0xFF) << 16) | ((ip[2] & 0xFF) << 8) | (ip[3] & 0xFF);
        assertEquals(hex8(address), guid.substring(8, 16));
        assertEquals(hex8(System.identityHashCode(caller)), guid.substring(16, 24));
        assertNotEquals(guid, QQQUtil.generateGUID(caller));
    }
}
