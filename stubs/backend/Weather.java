/*
 * Part of the backend stand-in (see BackendServer): the weather call, data/2.5/weather, answered in
 * the OpenWeatherMap shape and not wrapped in the envelope. There is no weather service here, so the
 * figures are worked out from the request: a climate model by latitude, season and local solar
 * time, and one sky per place and day. units: metric (°C), imperial (°F), otherwise kelvin.
 */
package backend;

import backend.Api.Reply;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Objects;

final class Weather {

    /** OpenWeatherMap condition id, group, description and icon number. */
    private static final Object[][] SKIES = {
            {800, "Clear", "clear sky", "01"}, {801, "Clouds", "few clouds", "02"},
            {802, "Clouds", "scattered clouds", "03"}, {804, "Clouds", "overcast clouds", "04"},
            {521, "Rain", "shower rain", "09"}, {500, "Rain", "light rain", "10"},
            {211, "Thunderstorm", "thunderstorm", "11"}, {741, "Fog", "fog", "50"}};
    private static final Object[] SNOW = {600, "Snow", "light snow", "13"};

    private Weather() {
    }

    static Reply answer(Req r) {
        if (r.q("appid") == null) return Reply.json(401, Api.obj("cod", 401, "message", "Invalid API key"));
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(r.query.get("lat"));
            lon = Double.parseDouble(r.query.get("lon"));
        } catch (RuntimeException e) {
            return Reply.json(400, Api.obj("cod", "400", "message", "Nothing to geocode"));
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return Reply.json(400, Api.obj("cod", "400", "message", "wrong latitude or longitude"));
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        double solarHour = ((now.getHour() + now.getMinute() / 60.0 + lon / 15) % 24 + 24) % 24;
        double mean = 27 - 0.4 * Math.abs(lat);
        double season = Math.signum(lat) * Math.abs(lat) / 90 * 15 * Math.cos(2 * Math.PI * (now.getDayOfYear() - 200) / 365.0);
        double daily = 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        double celsius = mean + season + daily;
        int day = Math.floorMod(Objects.hash(Math.round(lat), Math.round(lon), now.toLocalDate().toString()), 1000);
        Object[] sky = SKIES[day % SKIES.length];
        if (celsius < 1 && ("Rain".equals(sky[1]) || "Thunderstorm".equals(sky[1]))) sky = SNOW;
        String units = String.valueOf(r.q("units"));

        JsonObject weather = Api.obj("id", sky[0], "main", sky[1], "description", sky[2],
                "icon", sky[3] + (solarHour >= 6 && solarHour < 18 ? "d" : "n"));
        JsonArray weatherList = new JsonArray();
        weatherList.add(weather);
        JsonObject main = Api.obj("temp", temperature(celsius, units), "feels_like", temperature(celsius - 1, units),
                "temp_min", temperature(celsius - 1.5 - day % 3, units), "temp_max", temperature(celsius + 1.5 + day % 2, units),
                "pressure", 1000 + day % 30, "humidity", 40 + day % 50);
        return Reply.json(200, Api.obj("coord", Api.obj("lon", lon, "lat", lat), "weather", weatherList,
                "base", "stations", "main", main, "dt", now.toEpochSecond(), "timezone", Math.round(lon / 15) * 3600,
                "name", "", "cod", 200));
    }

    private static double temperature(double celsius, String units) {
        double t = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        return Math.round(t * 100) / 100.0;
    }
}
