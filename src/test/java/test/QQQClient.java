package test;

/**
 * Example client: calls QQQ through the homes that QQQUtil finds, in the
 * embedded OpenEJB container that jndi.properties names.
 */
public class QQQClient
{
    public static void main(String[] args) throws Exception
    {
        // One remote instance serves every argument. With no arguments, only the last two lines
        // print.
        QQQ qqq = QQQUtil.getHome().create();
        for (String arg : args)
        {
            System.out.println(qqq.foo(arg));
        }
        System.out.println(QQQUtil.getLocalHome().create());
        System.out.println(QQQUtil.generateGUID(qqq));
    }
}
