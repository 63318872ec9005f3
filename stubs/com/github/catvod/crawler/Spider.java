package com.github.catvod.crawler;

/** Stand-in for the spider SDK's base class (not served): a site spider that can be destroyed. */
public class Spider {

    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
