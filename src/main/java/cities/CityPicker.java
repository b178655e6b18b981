package cities;

import com.evbebex.weatherapi.locations.CityBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* A list of cities to pick from: hands the tapped city to its listener. */
public class CityPicker {
    public Function1<? super CityBean, Unit> onItemClick;
}
