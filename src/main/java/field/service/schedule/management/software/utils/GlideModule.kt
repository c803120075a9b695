package field.service.schedule.management.software.utils

import e.e.a.q.a

/**
 * Declared empty, so all behaviour comes from the superclass.
 */
class GlideModule: a()
