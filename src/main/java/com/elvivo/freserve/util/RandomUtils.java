package com.elvivo.freserve.util;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** A random number from 0 to max - 1; 0 when max is not positive. */
    public static int randomNumber(int max) {
        return max > 0 ? RANDOM.nextInt(max) : 0;
    }
}
