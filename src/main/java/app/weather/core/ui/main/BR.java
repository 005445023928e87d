package app.weather.core.ui.main;

/** The binding variable ids of the share card's layout (the data-binding plugin's BR). */
public class BR {
    public static final int forecast = 1;
    public static final int title = 2;
}
