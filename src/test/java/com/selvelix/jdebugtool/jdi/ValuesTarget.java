package com.selvelix.jdebugtool.jdi;

// The program the stepping and value tests debug: the line numbers in the comments matter.
public class ValuesTarget {
    static int limit = 7;
    int count = 3;
    int[] numbers = {10, 20, 30, 40, 50};

    public static void main(String[] args) {
        ValuesTarget target = new ValuesTarget(); // line 10
        int total = target.add(2); // line 11
        System.out.println("total " + total); // line 12
        int checked = target.check(); // line 13
        System.out.println("checked " + checked); // line 14
    }

    int add(int n) {
        int sum = count + n; // line 18
        return sum; // line 19
    }

    int check() {
        int value = 1; // line 23
        return value * 100; // line 24
    }

    public String toString() {
        return "ValuesTarget with " + count;
    }
}
