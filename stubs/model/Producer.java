package model;

/** Stand-in for a Dagger-style internal: the value producer whose get() MultiModeDelegate implements. */
public interface Producer {
    Object get();
}
