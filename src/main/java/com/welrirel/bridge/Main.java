/*
 * Calls a public method, named by the system property method, on a new no-arg instance of the
 * class named by the system property clazz. The command-line args become the method's arguments,
 * after conversion to the method's parameter types. It then prints a BridgeResult holding either
 * the return value or a failure description. main installs BridgePrintStream as System.out first.
 * PrintResult enables that shared stream just before printing.
 */
package com.welrirel.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Main {
    private static BridgePrintStream bridgePrintStream;

    /**
     * args 作为方法的参数
     *      最多只支持  String int long byte float double boolean char
     * clazz 作为反射类的类名   必须
     * method 反射类的无参数构造方法，然后反射类的方法 必须
     *      若有参数， 最多只支持  String int long byte float double boolean char
     * @param args
     */
    public static void main(String[] args) {
        try {
            bridgePrintStream = new BridgePrintStream(System.out);
            System.setOut(bridgePrintStream);

            String clazz = System.getProperty("clazz");
            String method = System.getProperty("method");
            Class<?> c = Class.forName(clazz);
            Object instance = c.newInstance();
            Method[] methods = c.getMethods();
            int parameterCount = args.length;
            Method thisMethod = null;
            // Takes the first public method whose name and parameter count both match; overloads
            // with the same count are not told apart by type, so the pick follows getMethods
            // order.
            for(Method m : methods) {
                if (m.getName().equals(method)) {
                    if(parameterCount == m.getParameterCount()) {
                        thisMethod = m;
                        break;
                    }
                }
            }
            if (thisMethod != null) {
                Object result = null;
                if(parameterCount == 0)
                    result = thisMethod.invoke(instance);
                else {
                    Class<?>[] parameterTypes = thisMethod.getParameterTypes();
                    Object[] pArgs = new Object[parameterTypes.length];
                    // Arguments are converted by position; e.g. args {"5","x"} for (int, String)
                    // become {5, "x"}.
                    for (int i = 0; i < args.length; i++) {
                        pArgs[i] = convertToObject(i, args[i], parameterTypes[i]);
                    }
                    result = thisMethod.invoke(instance, pArgs);
                }
                BridgeResult res = new BridgeResult(result);
                PrintResult(res.toString());
            } else {
                throw new Exception("没有 " + method + " 这个方法。");
            }
        }catch (Exception e) {
            // Any failure, including a missing method or a bad argument, ends up here as a result
            // with status false.
            BridgeResult res = new BridgeResult();
            res.setStatus(false);
            // A reflection failure's message alone is empty or a bare name: give its type, and
            // for a method that threw, what it threw.
            Throwable why = e instanceof InvocationTargetException ? e.getCause() : e;
            res.setDesc(e instanceof ReflectiveOperationException ? why.toString() : e.getMessage());
            PrintResult(res.toString());
        }
    }

    /**
     * Goes through System.out, which main has replaced with bridgePrintStream.
     */
    private static void PrintResult(String result) {
        bridgePrintStream.setEnable(true);
        System.out.println(result);
    }

    /**
     * Only String and seven primitive types are accepted, so boxed types such as Integer hit the
     * unsupported-type error. index is zero-based but shown one-based in messages.
     */
    private static Object convertToObject(int index, String v, Class<?> clazz) throws Exception {
        try {
            if(clazz.equals(String.class))
                return v;

            if(clazz.equals(int.class))
                return Integer.parseInt(v);

            if(clazz.equals(long.class))
                return Long.parseLong(v);

            if(clazz.equals(byte.class))
                return Byte.parseByte(v);

            if(clazz.equals(float.class))
                return Float.parseFloat(v);

            if(clazz.equals(double.class))
                return Double.parseDouble(v);

            // Never fails: anything other than "true" (any case) gives false.
            if(clazz.equals(boolean.class))
                return Boolean.parseBoolean(v);

            // Only the first character is kept, so "ab" gives 'a'; an empty string throws and is
            // reported as a conversion error.
            if(clazz.equals(char.class))
                return v.charAt(0);

            throw new BridgeParaTypeException("第"+(index+1)+"个数支持的类型为 String int long byte float double boolean char, 不支持 " + clazz.getName() + " 类型的参数");
        }catch (BridgeParaTypeException e) {
            // Rethrown unchanged so the unsupported-type message is not wrapped in the
            // conversion-error text below.
            throw e;
        } catch (Exception e) {
            // For example, "abc" for int gives a NumberFormatException, whose message is appended
            // here.
            throw new BridgeParaTypeException("将第"+(index+1)+"个参数 " + v + " 转换类型 "+clazz.getName()+" 发生错误，" + e.getMessage());
        }
    }
}
