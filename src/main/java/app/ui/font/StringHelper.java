/*
 * Two helpers for building views. One looks up a template by id and turns a missing template into
 * a JSONException. The other maps a numeric font weight to one of the typefaces a provider offers.
 */
package app.ui.font;

import android.graphics.Typeface;

import org.json.JSONException;
import org.json.JSONObject;

import provider.TemplateSource;
import template.Template;

public final class StringHelper {
    /**
     * The json argument is never read. When the source returns null, a JSONException naming the id
     * is thrown.
     */
    public static Template requireTemplate(TemplateSource source, String templateId, JSONObject json)
            throws JSONException {
        Template template = source.get(templateId);
        if (template == null) {
            throw new JSONException("Template '" + templateId + "' is missing!");
        }
        return template;
    }

    /**
     * Picks the provider's face for the weight (1 to 1000); the default face stands in for one the
     * provider lacks.
     */
    public static Typeface resolveTypeface(int weight, TypefaceProvider provider) {
        Typeface typeface;
        // Each bound is an inclusive upper limit. For example, 350 gives light, 400 gives regular,
        // 500 gives medium and 700 gives bold. A weight below 1 also gives light.
        if (weight <= 350) {
            typeface = provider.getLight();
        } else if (weight <= 450) {
            typeface = provider.getRegular();
        } else if (weight <= 600) {
            typeface = provider.getMedium();
        } else {
            typeface = provider.getBold();
        }
        return typeface != null ? typeface : Typeface.DEFAULT;
    }
}
