// Stand-in for the NewPipe-style extractor (not served by Maven Central): an entry known
// by its name, such as a media format.
package model;

public class NamedEntry {

    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
