package fr.ixsario.util;

/**
 * A basic interface for any component that report progress
 */
public interface IProgressable {
}
