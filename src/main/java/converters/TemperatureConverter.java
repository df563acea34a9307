package converters;

/** Held by TemperatureFragment as its converter; the formulas live in TemperatureFragment.convert. */
public class TemperatureConverter {
}
