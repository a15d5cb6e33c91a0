/*
 * Supplies the calling thread's ThreadLocalRandom as the random source, giving each thread its own
 * generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomness.BaseRandom;

public final class ThreadLocalRandomProvider extends BaseRandom {
    @Override
    public final Random provideRandom() {
        return ThreadLocalRandom.current();
    }
}
