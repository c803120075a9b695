/*
 * Declares an empty AppGlideModule subclass, so Glide keeps its default configuration.
 */
package field.service.schedule.management.software.utils

import com.bumptech.glide.module.AppGlideModule

class GlideModule: AppGlideModule()
