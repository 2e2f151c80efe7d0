// Stand-in for the IntelliJ platform class com.intellij.openapi.actionSystem.DataKey: a typed name
// of DataContext data.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {

    private final String name;

    private DataKey(String name) {
        this.name = name;
    }

    public static <T> DataKey<T> create(String name) {
        return new DataKey<T>(name);
    }

    public String getName() {
        return name;
    }
}
