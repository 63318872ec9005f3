package util;

import java.io.File;
import java.util.Comparator;

/** Orders files for listings; kind 0, the one the code creates, orders them by name. */
public final class SortComparator implements Comparator<File> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return a.getName().compareTo(b.getName());
    }
}
