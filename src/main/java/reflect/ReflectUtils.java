package reflect;

import android.util.Log;

public final class ReflectUtils {

    // An absent class or method is only logged; the call then returns null.
    public static Object invokeStatic(String className, String methodName, Class[] paramTypes, Object... args) {
        try {
            return Class.forName(className).getMethod(methodName, paramTypes).invoke(null, args);
        } catch (Exception e) {
            Log.d("ReflectionCall", "ERR: className :" + className + " m:" + methodName);
            return null;
        }
    }
}
