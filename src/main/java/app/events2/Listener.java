package app.events2;

import java.util.EventListener;

public interface Listener extends EventListener {}
