package com.beltetia.kuaidian.aitucao.router;

import java.io.Serializable;

/**
 * Marker for page arguments. RouterUtils passes them as a JSON string extra under KEY_PAGE_PARAM.
 */
public interface PageParam extends Serializable {
}
