/*
 * Checks that AdDataDeserializer maps the JSON keys bg-image and hyperlink onto AdData, and that
 * AdHolder's lazy factory yields one shared AdRepository.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

public class AdDataTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapter(AdData.class, new AdDataDeserializer()).create();

    @Test
    public void deserializerReadsTheWireNames() {
        // The unknown key x is ignored, and the result equals an AdData built directly from the
        // two strings.
        AdData ad = gson.fromJson("{\"bg-image\": \"https://a/i.png\", \"hyperlink\": \"https://a/l\", \"x\": 1}", AdData.class);
        assertEquals(new AdData("https://a/i.png", "https://a/l"), ad);
        assertEquals("AdData(imageSrc=https://a/i.png, clickAction=https://a/l)", ad.toString());
        // A missing hyperlink key fails with NullPointerException rather than leaving the field
        // null.
        assertThrows(NullPointerException.class, () -> gson.fromJson("{\"bg-image\": \"i\"}", AdData.class));
    }

    @Test
    public void holderMakesOneRepository() {
        Object repository = AdHolder.factory.getValue();
        assertTrue(repository instanceof AdRepository);
        // The second getValue returning the same object shows the repository is created once and
        // then reused.
        assertSame(repository, AdHolder.factory.getValue());
    }
}
