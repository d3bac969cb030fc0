package net.eightapp;

/**
 * Data binding field ids of the view models' bindable properties; the numbers are the ones the
 * binding classes (for example FragmentSequentialScanBindingImpl.onChangeViewModel) switch on.
 */
public class BR {
    public static final int allControlEnabled = 2;
    public static final int cardSide = 3;
    public static final int closeButtonVisibility = 4;
    public static final int counterCaption = 5;
    public static final int navigationImageVisibility = 6;
    public static final int previewBitmap = 7;
    public static final int shotMode = 8;
}
