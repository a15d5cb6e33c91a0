package com.bumptech.glide;

/** Stand-in for a Glide internal: the task that ActionRunnable kind 3 hands back to its owner e. */
public class q_2 {
    public q_2 e;

    public void e(q_2 task) {
    }
}
