/*
 * Runs Main.main in-process with the class and method names passed as the system properties clazz
 * and method. It captures everything written to System.out and checks the JSON for success, for
 * each kind of failure, and for silenced output from the called code.
 */
package com.welrirel.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MainTest {
    /**
     * System.out is swapped before main runs and restored in finally, so a failing call cannot
     * leave later tests writing into the buffer; the properties stay set until the next run
     * overwrites them.
     */
    private static String run(String clazz, String method, String... args) {
        PrintStream original = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            System.setProperty("clazz", clazz);
            System.setProperty("method", method);
            Main.main(args);
        } finally {
            System.setOut(original);
        }
        return captured.toString();
    }

    @Test
    public void callReturnsTheValue() {
        // The strings must become int, double, boolean, char and String to fit join, and 2.5 comes
        // back as "2.5" through string concatenation.
        String out = run("com.welrirel.bridge.Target", "join", "7", "2.5", "true", "z", "hi");
        assertTrue(out.startsWith("{\"status\":true,\"result\":\"7|2.5|true|z|hi\"}"));
    }

    @Test
    public void failuresGiveStatusFalseAndWhy() {
        String target = "com.welrirel.bridge.Target";
        assertTrue(run(target, "nope").contains("\"status\":false,\"desc\":\"没有 nope 这个方法。\""));
        assertTrue(run(target, "join", "abc", "1", "true", "a", "b").contains("转换类型 int 发生错误"));
        assertTrue(run(target, "sum", "1").contains("不支持 [I 类型的参数"));
        assertTrue(run("com.welrirel.bridge.Missing", "x").contains("ClassNotFoundException"));
        // The expected desc has the thrown exception's toString form, class name then message.
        assertTrue(run(target, "boom").contains("\"desc\":\"java.lang.IllegalStateException: boom\""));
    }

    @Test
    public void calledCodeOutputIsSwallowed() {
        // Both the constructor and shout print noise, so an exact match shows all of it was
        // dropped; shout returns nothing, so no result field appears.
        assertEquals("{\"status\":true}", run("com.welrirel.bridge.Target", "shout").trim());
    }
}
