/*
 * Report severities; the builder lowercases the name, sending ERROR as error.
 */
package crash;

public enum ErrorLevel {
    ERROR
}
