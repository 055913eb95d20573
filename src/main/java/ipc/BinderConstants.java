/*
 * Holds one int constant, DEFAULT_FLAG, set to 0.
 */
package ipc;

public class BinderConstants{
    public static final int DEFAULT_FLAG;
    static{
        DEFAULT_FLAG = 0;
        BinderConstants.class.getClassLoader();
    }
}
