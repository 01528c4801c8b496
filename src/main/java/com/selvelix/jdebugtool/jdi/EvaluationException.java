package com.selvelix.jdebugtool.jdi;

// An expression that cannot be evaluated in the target: the message says why.
final class EvaluationException extends Exception {
    EvaluationException(String message) {
        super(message);
    }
}
