/*
 * Gives the tests a class to call by name, with one method per case: mixed argument types, a void
 * method, an int[] parameter and a thrown exception.
 */
package com.welrirel.bridge;

/**
 * Stands in for a caller's class in the tests.
 */
public class Target {
    public Target() {
        // Prints so the tests can check that output during construction is swallowed too.
        System.out.println("constructor noise");
    }

    public String join(int a, double b, boolean c, char d, String e) {
        System.out.println("method noise");
        return a + "|" + b + "|" + c + "|" + d + "|" + e;
    }

    public void shout() {
        System.out.print("method noise");
    }

    public int sum(int[] values) {
        return 0;
    }

    public int boom() {
        throw new IllegalStateException("boom");
    }
}
