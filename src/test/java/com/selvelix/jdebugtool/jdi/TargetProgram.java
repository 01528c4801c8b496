package com.selvelix.jdebugtool.jdi;

// The program the engine tests debug.
public class TargetProgram {
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("wait")) {
            Thread.sleep(60000);
        }
        System.out.println("hello from the target");
        System.err.println("and its errors");
        System.exit(3);
    }
}
