package com.selvelix.jdebugtool.jdi;

// The program the inspector tests debug: the line numbers in the comments matter.
public class InspectTarget {
    int count = 3;
    String name = "first";
    int[] numbers = new int[250];
    StringBuilder note = new StringBuilder("a note");

    public static void main(String[] args) {
        InspectTarget target = new InspectTarget(); // line 11
        target.numbers[150] = 7; // line 12
        System.out.println("count " + target.count); // line 13
    }
}
