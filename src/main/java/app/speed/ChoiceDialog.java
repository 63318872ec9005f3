package app.speed;

import app.ui.binding.CustomRecyclerPairBinding;

/** A list to choose one item from; the adapter keeps the chosen position. */
public final class ChoiceDialog {

    public CustomRecyclerPairBinding binding;
    public Adapter adapter = new Adapter();

    public static final class Adapter {
        public int position;
    }
}
