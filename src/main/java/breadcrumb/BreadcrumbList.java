package breadcrumb;

/**
 * The report's breadcrumbs; no caller fills it yet.
 */
public class BreadcrumbList {
}
