/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.beltetia.kuaidian.aitucao.data.source;

public interface TemplateDataSource {
}
