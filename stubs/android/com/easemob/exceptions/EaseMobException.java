// Stand-in for the Easemob chat SDK's EaseMobException, which is not served here.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
