package test;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up and caches the QQQ homes, and builds 32-hex-digit GUIDs.
 */
public class QQQUtil {
    /**
      * Cached remote home for the QQQ EJB.
      */
     private static QQQHome cachedRemoteHome = null;

    /**
     * Cached local home for the QQQ EJB.
     */
    private static QQQLocalHome cachedLocalHome = null;

     private static Object lookupHome
         (Hashtable environment, String jndiName, Class narrowTo)
         throws NamingException {
         // A null environment gives an InitialContext built from the default settings.
         InitialContext initialContext = new InitialContext(environment);
         try {
             Object objRef = initialContext.lookup(jndiName);
             // only narrow if necessary
             if (java.rmi.Remote.class.isAssignableFrom(narrowTo)) {
                 // Local homes do not extend Remote, so only remote homes are narrowed. The
                 // context is closed in finally even when the lookup throws.
                 return
                     javax.rmi.PortableRemoteObject.narrow(objRef, narrowTo);
             } else {
                 return objRef;
             }
         } finally {
             initialContext.close();
         }
     }

     /**
      * <p>
      * Creates a <code>QQQHome</code> object for connecting to the
      * remote home interface of the QQQ EJB. The home will be bound
      * to the default JNDI name (QQQ). The home is cached, so
      * subsequent access are much faster using the cached copy.
      * </p>
      *
      * @return home interface for the QQQ EJB
      * @throws NamingException lookup failed
      */
     public static QQQHome getHome()
         throws javax.naming.NamingException {
         // Only a successful lookup is stored. A NamingException leaves the cache null, so the
         // next call tries again.
         if (cachedRemoteHome == null) {
             cachedRemoteHome = (QQQHome)
                 lookupHome(null, QQQHome.JNDI_NAME, QQQHome.class);
         }
         return cachedRemoteHome;
     }

     /**
      * <p>
      * Creates a <code>QQQHome</code> object for connecting to the
      * remote home interface of the QQQ EJB. The home will be bound
      * to the default JNDI name (QQQ).
      * </p>
      *
      * @param environment properties for creating InitialContext
      * @return home interface for the QQQ EJB
      * @throws NamingException lookup failed
      */
     public static QQQHome getHome(Hashtable environment)
         throws javax.naming.NamingException {
         // Not cached: every call does a fresh lookup with the given environment.
         return (QQQHome)
             lookupHome(environment, QQQHome.JNDI_NAME, QQQHome.class);
     }

     /**
       * <p>
       * Creates a <code>QQQLocalHome</code> object for connecting to
       * the local home interface of the QQQ EJB. The home will be bound
       * to the default JNDI name (QQQLocal). The home is cached, so
       * subsequent access are much faster using the cached copy.
       * </p>
       *
       * @return local home interface for the QQQ EJB
       * @throws NamingException lookup failed
       */
    public static QQQLocalHome getLocalHome ()
        throws NamingException {
        // Cached like the remote home. A failed lookup is retried on the next call.
        if (cachedLocalHome == null) {
            cachedLocalHome = (QQQLocalHome)
                lookupHome(null, QQQLocalHome.JNDI_NAME, QQQLocalHome.class);
        }
        return cachedLocalHome;
    }
    
    /** This is the IP address of the server where this util is running.
      * Assuming the server should not change IP address through out its
      * lifetime, this will only be figured out once, ever, and stored in this
      * the hexServerIP static variable.
      */
    private static String hexServerIP = null;
    
    /** Holds a SecureRandom object used to create random integers. */
    private final static SecureRandom seeder = new SecureRandom();

    /** Generates a GUID based on the current machine (IP address,
      * memory address of calling object, etc.), the current time, and a
      * random number.
      *
      * @param obj Object of the calling method so this can also be
      *            incorporated into the GUID for more uniqueness.
      * @return String which is 32 HEX digits in length.
      */
    public final static String generateGUID(Object obj)
    {
        // String to put things in as it gets built.
        //----------------------------------------------------------------------
        StringBuffer tmpBuffer = new StringBuffer(16);

         //---------------------------------------------------------------------
         // First, generate the server IP address portion of the GUID.
         //---------------------------------------------------------------------
        if (hexServerIP == null) {
            // Must need to get the IP address.
            //------------------------------------------------------------------
            InetAddress localInetAddress = null;

            try {
                localInetAddress = InetAddress.getLocalHost();
            } catch (UnknownHostException uhe) {
                 System.err.println
                     ("QQQUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
                 uhe.printStackTrace();
                 // Returns null instead of throwing. hexServerIP stays null, so the address is
                 // looked up again on the next call.
                 return null;
            }  // end try/catch()

            // getAddress gives 4 bytes for IPv4 and 16 for IPv6. Only the first four are used.
            byte[] serverIP = localInetAddress.getAddress();
            hexServerIP = hexFormat(getInt(serverIP),8);
        }    // end if()

        //----------------------------------------------------------------------
        // Just append the IP address (which is already in hex format)
        //----------------------------------------------------------------------
        // Convert the has code to a HEX string.
        //----------------------------------------------------------------------
        String hashcode = hexFormat(System.identityHashCode(obj),8);

        // The buffer holds the IP and then the identity hash, 16 hex digits in all.
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);

        //----------------------------------------------------------------------
        // Generate the time portion of the GUID.
        //----------------------------------------------------------------------
        long timeNow = System.currentTimeMillis();
        // The cast binds before the mask, so this keeps the low 32 bits of the millisecond clock.
        int timeLow = (int) timeNow & 0xFFFFFFFF;

        //----------------------------------------------------------------------
        // Generate a random number. Docs say this is cryptographically strong.
        //----------------------------------------------------------------------
        int node = seeder.nextInt();

        //----------------------------------------------------------------------
        // Convert the time and random values to HEX strings.
        //----------------------------------------------------------------------
        StringBuffer guid = new StringBuffer(32);
        // The final layout is time, IP, identity hash, random: four 8-digit fields, 32 digits in
        // all.
        guid.append(hexFormat(timeLow, 8));
        guid.append(tmpBuffer.toString());
        guid.append(hexFormat(node, 8));
 
        return guid.toString();
    }  // End generateGUID ()

     //-------------------------------------------------------------------------
     // Converts the first four bytes of the passed in array to a four byte
     // hex value.  This assumes there are at least four bytes of data in the
     // passed in array.
     //-------------------------------------------------------------------------
     private static int getInt(byte[] bytes) {
         int result = 0;

         int i = 24;                  /* i = (number of bytes-1)*8; */
         for (int j = 0; j<4; j++) {
             // The mask stops sign extension: byte -64 would otherwise add 0xFFFFFFC0 instead of
             // 0xC0.
             int byteVal = bytes[j] & 0xFF;
             result += (byteVal << i);
             i -= 8;
         }

         return result;
     }  /* getInt() */

    private static String hexFormat(int value, int width) {
        // toHexString treats the int as unsigned, so negative values already have 8 digits and
        // need no padding. 0x1a2b becomes 00001a2b.
        String hex = Integer.toHexString(value);
        return padHex(hex, width) + hex;
    }  /* hexFormat() */

    /**
     * Returns only the leading zeros, which the caller prepends. Width is a minimum, and longer
     * strings are not cut.
     */
    private static String padHex(String hex, int width) {
        StringBuffer tmpBuffer = new StringBuffer();
        if (hex.length() < width) {
            for (int i = 0; i < width - hex.length(); i++) {
                tmpBuffer.append('0');
            }
        }

        return tmpBuffer.toString();
    }  /* padHex() */

}
