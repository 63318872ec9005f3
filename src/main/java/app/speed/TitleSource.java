package app.speed;

import java.util.List;

/** The titles of a pager's pages. */
public final class TitleSource {

    public final List<?> titles;

    public TitleSource(List<?> titles) {
        this.titles = titles;
    }
}
