package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet; while one is open no speed dialog shows. */
public class SheetFragment extends BottomSheetDialogFragment {
}
