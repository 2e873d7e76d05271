/*
 * Checked exception for a command-line argument that cannot become its parameter type.
 */
package com.welrirel.bridge;

/**
 * 参数类型异常
 */
public class BridgeParaTypeException extends Exception {
    public BridgeParaTypeException(String message) {
        super(message);
    }
}
