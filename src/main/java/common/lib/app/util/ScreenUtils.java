package common.lib.app.util;

import app.core.ResourceUtil;

/**
 * The screens' resource and media helpers (app.core.ResourceUtil) under the name some screens use.
 */
public class ScreenUtils extends ResourceUtil {
}
