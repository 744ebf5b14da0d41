/*
 * Its constructor accepts templates, a context and a logger, yet stores none of them.
 */
package templates;

import evaluation.EvaluationContext;
import logging.Logger;

public class TemplateResolver {
    public TemplateResolver(Object templates, EvaluationContext context, Logger logger) {
    }
}
