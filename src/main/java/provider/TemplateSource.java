/*
 * Turns a response body and its headers into a Template, and looks up templates by id.
 */
package provider;

import org.json.JSONException;
import org.json.JSONObject;

import template.Template;

public interface TemplateSource {
    Template parseResponse(String responseBody, JSONObject headers) throws JSONException;

    Template get(String templateId);
}
