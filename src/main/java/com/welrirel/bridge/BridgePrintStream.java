/*
 * Passes bytes on to the wrapped stream only after setEnable(true) and drops them before that.
 * Both byte-level write overrides check the same flag.
 */
package com.welrirel.bridge;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * 未启用时丢弃写入的内容，启用后才交给原输出流
 */
public class BridgePrintStream extends PrintStream {
    /**
     * Starts false, so anything written before enabling is lost, not held back for later.
     */
    private boolean enable = false;

    public BridgePrintStream(OutputStream out) {
        // Auto-flush is on, so println and byte-array writes reach the wrapped stream without a
        // separate flush.
        super(out, true);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void write(int b) {
        if (enable)
            super.write(b);
    }

    @Override
    public void write(byte[] buf, int off, int len) {
        if (enable)
            super.write(buf, off, len);
    }
}
