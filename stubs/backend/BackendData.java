// Stand-in for the app's own backend, which can't be had here: the small catalogue it ships (destinations, products, tours) and the JSON it builds from them.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendData {
    private BackendData() {}

    /** type: country, city, attraction or interest. parentId is 0 for none. */
    record Dest(int id, String type, String name, int parentId, String description, boolean top) {}

    /** closedDay: 1 = Monday .. 7 = Sunday, 0 = open every day. */
    record Product(int id, String sku, String title, String description, int tourId, double salesPrice,
                   double retailPrice, int[] destIds, int[] interestIds, int categoryId, boolean featured,
                   String duration, String[] times, int capacity, int closedDay, String author) {}

    record Stop(String name, double lat, double lon) {}

    record Tour(int id, String name, String address, boolean showRoute, int minZoom, int maxZoom, Stop[] stops) {}

    /** A redeem code unlocks these tours in this language. */
    record Code(String code, int[] tourIds, int langId) {}

    static final Map<Integer, String> LANGS = Map.of(1, "Spanish", 2, "English");
    static final Map<Integer, String> CATEGORIES = Map.of(1, "Audio tours", 2, "Museum tickets", 3, "Guided walks");

    static final List<Dest> DESTS = List.of(
            new Dest(1, "country", "Greece", 0, "Islands, ruins and long summers.", true),
            new Dest(2, "country", "Italy", 0, "Ancient cities and good food.", true),
            new Dest(10, "city", "Athens", 1, "The Greek capital below the Acropolis.", true),
            new Dest(11, "city", "Rome", 2, "The eternal city.", true),
            new Dest(30, "attraction", "Acropolis", 10, "The rock above Athens and its temples.", false),
            new Dest(31, "attraction", "Colosseum", 11, "The great amphitheatre of Rome.", false),
            new Dest(20, "interest", "History", 0, "Stories of the past.", true),
            new Dest(21, "interest", "Architecture", 0, "Buildings and how they were made.", true),
            new Dest(22, "interest", "Food", 0, "Local dishes and markets.", false));

    static final List<Product> PRODUCTS = List.of(
            new Product(1, "ATH-WALK-01", "Athens Old Town Audio Walk",
                    "A self-guided walk through Plaka and Monastiraki.", 101, 12.00, 15.00,
                    new int[] {10}, new int[] {20, 21}, 1, true, "2h", new String[] {"10:00", "14:00"}, 20, 0,
                    "Eleni Papadaki"),
            new Product(2, "ATH-MUSEUM-02", "Acropolis Museum Highlights",
                    "Entry ticket with an audio guide to the museum galleries.", 102, 18.00, 20.00,
                    new int[] {10, 30}, new int[] {20}, 2, false, "1h 30m", new String[] {"09:00", "12:00", "15:00"}, 10, 2,
                    "Eleni Papadaki"),
            new Product(3, "ROM-COL-03", "Colosseum and Forum Stories",
                    "Audio stories around the Colosseum and the Roman Forum.", 103, 22.50, 25.00,
                    new int[] {11, 31}, new int[] {20, 21}, 1, true, "2h 30m", new String[] {"09:30", "13:30"}, 15, 0,
                    "Marco Bianchi"),
            new Product(4, "ROM-FOOD-04", "Trastevere Food Walk",
                    "An evening walk with tastings in Trastevere.", 104, 39.00, 45.00,
                    new int[] {11}, new int[] {22}, 3, false, "3h", new String[] {"18:00"}, 8, 7,
                    "Marco Bianchi"));

    static final List<Tour> TOURS = List.of(
            new Tour(101, "Athens Old Town Audio Walk", "Syntagma Square, Athens", true, 13, 17, new Stop[] {
                    new Stop("Syntagma Square", 37.9755, 23.7348),
                    new Stop("Plaka", 37.9715, 23.7298),
                    new Stop("Monastiraki Square", 37.9760, 23.7256)}),
            new Tour(102, "Acropolis Museum Highlights", "Dionysiou Areopagitou 15, Athens", false, 14, 18, new Stop[] {
                    new Stop("Archaic Gallery", 37.9685, 23.7285),
                    new Stop("Parthenon Gallery", 37.9684, 23.7287)}),
            new Tour(103, "Colosseum and Forum Stories", "Piazza del Colosseo, Rome", true, 13, 17, new Stop[] {
                    new Stop("Colosseum", 41.8902, 12.4922),
                    new Stop("Arch of Constantine", 41.8898, 12.4906),
                    new Stop("Roman Forum", 41.8925, 12.4853)}),
            new Tour(104, "Trastevere Food Walk", "Piazza di Santa Maria in Trastevere, Rome", true, 13, 17, new Stop[] {
                    new Stop("Santa Maria in Trastevere", 41.8894, 12.4700),
                    new Stop("Piazza di San Cosimato", 41.8873, 12.4697)}));

    static final List<Code> CODES = List.of(
            new Code("WELCOME-101", new int[] {101}, 2),
            new Code("ROME-PASS", new int[] {103, 104}, 2),
            new Code("ATENAS-ES", new int[] {101}, 1));

    static Dest dest(int id) {
        for (Dest d : DESTS) if (d.id() == id) return d;
        return null;
    }

    static Product productBySku(String sku) {
        for (Product p : PRODUCTS) if (p.sku().equalsIgnoreCase(sku)) return p;
        return null;
    }

    static Product productByTour(int tourId) {
        for (Product p : PRODUCTS) if (p.tourId() == tourId) return p;
        return null;
    }

    static Tour tour(int id) {
        for (Tour t : TOURS) if (t.id() == id) return t;
        return null;
    }

    static Code code(String code) {
        for (Code c : CODES) if (c.code().equalsIgnoreCase(code)) return c;
        return null;
    }

    /** Language id from "2", "en", "English", "es", ...; null when unknown. */
    static Integer langId(String value) {
        if (value == null || value.isBlank()) return null;
        String v = value.trim().toLowerCase();
        if (v.startsWith("en") || v.equals("2")) return 2;
        if (v.startsWith("es") || v.startsWith("sp") || v.equals("1")) return 1;
        return null;
    }

    /** True when the destination is id or lies below id (city in country, attraction in city). */
    static boolean within(int destId, int ancestorId) {
        for (Dest d = dest(destId); d != null; d = d.parentId() == 0 ? null : dest(d.parentId())) {
            if (d.id() == ancestorId) return true;
        }
        return false;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // ---- JSON shapes (keys as in the app's model classes) ----

    static Map<String, Object> destJson(Dest d, String base) {
        int products = 0;
        for (Product p : PRODUCTS) {
            boolean hit = false;
            for (int id : p.destIds()) hit |= within(id, d.id());
            for (int id : p.interestIds()) hit |= id == d.id();
            if (hit) products++;
        }
        List<Integer> children = new ArrayList<>();
        for (Dest c : DESTS) if (c.parentId() == d.id()) children.add(c.id());
        String img = base + "images/dest_" + d.id() + ".png";
        return m("id", d.id(), "name", d.name(), "description", d.description(), "type", d.type(),
                "parent_id", d.parentId() == 0 ? null : d.parentId(), "image", img, "main_image", img,
                "image_gallery", List.of(m("image", img, "main_image", img)),
                "products", products, "sub_destinations_ids", children);
    }

    static Map<String, Object> productJson(Product p, String base, Double distanceKm) {
        List<Object> dests = new ArrayList<>();
        for (int id : p.destIds()) dests.add(destJson(dest(id), base));
        List<Object> interests = new ArrayList<>();
        for (int id : p.interestIds()) interests.add(m("id", id, "name", dest(id).name()));
        List<Object> langs = new ArrayList<>();
        for (int id : new int[] {2, 1}) langs.add(m("id", id, "name", LANGS.get(id)));
        Tour t = tour(p.tourId());
        String img = base + "images/product_" + p.id() + ".png";
        int stories = 0;
        for (Stop s : t.stops()) stories += storyCount(s);
        return m("id", p.id(), "sku", p.sku(), "title", p.title(), "description", p.description(),
                "author", m("name", p.author(), "image", base + "images/author_" + p.id() + ".png",
                        "description", p.author() + " writes the stories of this tour."),
                "average_rating", "4.6", "rating_count", 12 + p.id(),
                "categories", List.of(m("id", p.categoryId(), "name", CATEGORIES.get(p.categoryId()))),
                "cross_sales_ids", crossSales(p), "destinations", dests, "interests", interests,
                "distance", distanceKm == null ? null : String.format(java.util.Locale.ROOT, "%.1f", distanceKm),
                "duration", p.duration(), "hasSponsor", false, "sponsor", null, "isCombo", false,
                "header_image", base + "images/product_" + p.id() + "_header.png",
                "information", m("areas", t.address(), "exclusions", "Food and drinks", "inclusions", "Audio guide",
                        "know_before_you_book", "Free cancellation up to 24 hours before.",
                        "know_before_you_go", "Bring headphones.", "mandatory_items", "Smartphone",
                        "opening_hours", String.join(", ", p.times()), "starting_point", t.stops()[0].name()),
                "languages", langs, "permalink", base + "products/" + p.sku(),
                "product_gallery", List.of(img, base + "images/product_" + p.id() + "_2.png"),
                "product_image", img, "product_large_image", base + "images/product_" + p.id() + "_large.png",
                "retail_price", money(p.retailPrice()), "sales_price", money(p.salesPrice()),
                "stops", String.valueOf(t.stops().length), "stories", String.valueOf(stories),
                "thumbnail", base + "images/product_" + p.id() + "_thumb.png", "title", p.title(),
                "tour_id", String.valueOf(p.tourId()));
    }

    private static List<String> crossSales(Product p) {
        List<String> out = new ArrayList<>();
        for (Product o : PRODUCTS) {
            if (o == p) continue;
            for (int a : o.destIds()) for (int b : p.destIds()) if (a == b && !out.contains(o.sku())) out.add(o.sku());
        }
        return out;
    }

    private static double round(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    static int storyCount(Stop s) {
        return s.name().length() % 2 == 0 ? 2 : 1;
    }

    /** Short tour header, as redeem answers carry it. */
    static Map<String, Object> tourSummary(Tour t, int langId, String base) {
        Product p = productByTour(t.id());
        return m("id", t.id(), "langId", langId, "name", t.name(),
                "description", p == null ? null : p.description(),
                "imageFile", base + "images/tour_" + t.id() + ".png",
                "thumbFile", base + "images/tour_" + t.id() + "_thumb.png",
                "lat", String.valueOf(t.stops()[0].lat()), "lon", String.valueOf(t.stops()[0].lon()),
                "minZoom", t.minZoom(), "maxZoom", t.maxZoom(), "showRoute", t.showRoute(), "isIndoors", !t.showRoute());
    }

    /** The tour.json inside the tour zip; files maps zip entry names to the generated file kind. */
    static Map<String, Object> tourJson(Tour t, int langId, Map<String, String> files) {
        boolean es = langId == 1;
        List<Object> items = new ArrayList<>();
        List<Object> points = new ArrayList<>();
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        int storyId = t.id() * 100;
        for (int i = 0; i < t.stops().length; i++) {
            Stop s = t.stops()[i];
            int itemId = t.id() * 10 + i + 1;
            String image = "item_" + itemId + ".png", thumb = "item_" + itemId + "_thumb.png",
                    land = "item_" + itemId + "_land.png";
            files.put("exhibits/exhibit_image/" + image, "png");
            files.put("exhibits/exhibit_thumb/" + thumb, "png");
            files.put("exhibits/exhibit_thumb_landscape/" + land, "png");
            List<Object> stories = new ArrayList<>();
            for (int k = 0; k < storyCount(s); k++) {
                storyId++;
                String audio = "story_" + storyId + ".wav", simg = "story_" + storyId + ".png";
                files.put("stories/story_audio/" + audio, "wav");
                files.put("stories/story_image/" + simg, "png");
                String title = (k == 0 ? (es ? "Sobre " : "About ") : (es ? "Detalles de " : "Details of ")) + s.name();
                String body = es
                        ? "Parada " + (i + 1) + " de " + t.stops().length + " en " + t.name() + ": " + s.name() + "."
                        : "Stop " + (i + 1) + " of " + t.stops().length + " on " + t.name() + ": " + s.name() + ".";
                stories.add(m("id", storyId, "langId", langId, "sequence_id", k + 1, "title", title, "body", body,
                        "audioFile", audio, "imageFile", simg, "videoFile", null,
                        "category", m("id", String.valueOf(k + 1), "name", k == 0 ? "Overview" : "Detail"),
                        "difficulty", "easy", "duration", String.format("%02d:%02d", BackendFiles.WAV_SECONDS / 60, BackendFiles.WAV_SECONDS % 60)));
            }
            items.add(m("id", itemId, "index", i, "langId", langId, "name", s.name(),
                    "lat", String.valueOf(s.lat()), "lon", String.valueOf(s.lon()), "secret", null,
                    "imageFile", image, "thumbFile", thumb, "thumb_landscape_filename", land, "stories", stories));
            points.add(m("lat", String.valueOf(s.lat()), "lon", String.valueOf(s.lon()), "sequence", i + 1));
            minLat = Math.min(minLat, s.lat()); maxLat = Math.max(maxLat, s.lat());
            minLon = Math.min(minLon, s.lon()); maxLon = Math.max(maxLon, s.lon());
        }
        Stop first = t.stops()[0], last = t.stops()[t.stops().length - 1];
        files.put("images/tour_" + t.id() + ".png", "png");
        files.put("images/tour_" + t.id() + "_thumb.png", "png");
        Product p = productByTour(t.id());
        return m("id", t.id(), "langId", langId, "name", t.name(), "description", p == null ? null : p.description(),
                "imageFile", "images/tour_" + t.id() + ".png", "thumbFile", "images/tour_" + t.id() + "_thumb.png",
                "lat", String.valueOf(first.lat()), "lon", String.valueOf(first.lon()),
                "minZoom", t.minZoom(), "maxZoom", t.maxZoom(), "showRoute", t.showRoute(),
                "isIndoors", !t.showRoute(), "mapStyle", "",
                "startingPoint", m("name", first.name(), "address", t.address(),
                        "coordinates", m("lat", String.valueOf(first.lat()), "lon", String.valueOf(first.lon()))),
                "finishingPoint", m("name", last.name(), "address", last.name(),
                        "coordinates", m("lat", String.valueOf(last.lat()), "lon", String.valueOf(last.lon()))),
                "mapBounds", m("northEast", m("lat", round(maxLat + 0.005), "lon", round(maxLon + 0.005)),
                        "southWest", m("lat", round(minLat - 0.005), "lon", round(minLon - 0.005))),
                "points", points, "items", items);
    }
}
