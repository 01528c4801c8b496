package com.selvelix.jdebugtool.jdi;

// The program the thread tests debug: two threads, "first" then "second", one after the other.
public class ThreadTarget implements Runnable {
    public static void main(String[] args) throws Exception {
        Thread first = new Thread(new ThreadTarget(), "first");
        first.start();
        first.join();
        Thread second = new Thread(new ThreadTarget(), "second");
        second.start();
        second.join();
        System.out.println("done");
    }

    public void run() {
        work(); // line 16
    }

    void work() {
    }
}
